/*
 * Stand-in for the Mono for Android runtime, which can't be had here: activation records, for each
 * Java instance, the managed peer it would get (managed type and constructor arguments); the peer
 * then records every n_ call that the runtime hands it (see Runtime).
 */
package mono.android;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class TypeManager
{
  /**
   * Only these three managed argument types are accepted in this stub, and any other makes
   * Activate throw, whereas the Mono for Android runtime resolves whatever managed type the
   * signature names.
   */
  private static final Map<String, Class<?>> MANAGED_TYPES = Map.of(
    "System.String", String.class, "System.Boolean", Boolean.class, "System.String[]", String[].class);

  private static final Map<Object, Peer> PEERS = Collections.synchronizedMap(new IdentityHashMap<>());

  /**
   * @param signature colon-separated assembly-qualified managed types, one for each argument
   */
  public static void Activate(String typeName, String signature, Object instance, Object[] parameterList)
  {
    String[] types = signature.isEmpty() ? new String[0] : signature.split(":");
    if (types.length != parameterList.length) {
      throw new IllegalArgumentException(types.length + " managed types for " + parameterList.length + " arguments");
    }
    for (int i = 0; i < types.length; i++) {
      Class<?> type = MANAGED_TYPES.get(name(types[i]));
      if (type == null || !type.isInstance(parameterList[i]) && parameterList[i] != null) {
        throw new IllegalArgumentException("argument " + i + " is not a " + name(types[i]));
      }
    }
    PEERS.put(instance, new Peer(name(typeName), parameterList));
  }

  /** The managed peer activated for the instance. */
  public static Peer peerOf(Object instance)
  {
    Peer peer = PEERS.get(instance);
    if (peer == null) {
      throw new IllegalStateException("no managed peer was activated for " + instance);
    }
    return peer;
  }

  private static String name(String assemblyQualifiedName)
  {
    return assemblyQualifiedName.split(",", 2)[0].trim();
  }

  public static class Peer
  {
    public final String type;
    public final List<Object> arguments;
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Map<String, Function<Object[], Object>> answers = new ConcurrentHashMap<>();

    Peer(String type, Object[] arguments)
    {
      this.type = type;
      this.arguments = Arrays.asList(arguments);
    }

    /** Makes the managed override behind the handler answer this way instead of as its Java base. */
    public void answer(String handler, Function<Object[], Object> answer)
    {
      answers.put(handler, answer);
    }

    Function<Object[], Object> record(String handler, Object[] arguments)
    {
      calls.add(new Call(handler, arguments));
      return answers.get(handler);
    }

    /** The handlers called, in order. */
    public List<String> handlers()
    {
      return calls.stream().map(call -> call.handler).toList();
    }
  }

  public static class Call
  {
    public final String handler;
    public final List<Object> arguments;

    Call(String handler, Object[] arguments)
    {
      this.handler = handler;
      this.arguments = Arrays.asList(arguments);
    }
  }
}

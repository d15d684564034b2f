/*
 * Stand-in for the Mono for Android runtime, which can't be had here: register binds each n_
 * method of a wrapper, with JNI RegisterNatives, to a trampoline in the C library monoruntime.c,
 * which hands the call back to dispatch. There the call is recorded on the instance's managed peer
 * (see TypeManager) and answered as a managed override that adds nothing would: by the Java base
 * method of the same name without n_, or null, 0 or false where that is abstract.
 */
package mono.android;

import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class Runtime
{
  /** The shapes of the trampolines in monoruntime.c, in its order: L stands for any reference. */
  private static final List<String> SHAPES = List.of("()V", "()I", "(L)V", "(LL)V", "(LL)Z", "(LLL)L", "(LI)L", "(LIL)V");

  private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

  /** For each registered class, the handler of each n_ method by name and JNI signature. */
  private static final Map<Class<?>, Map<String, String>> HANDLERS = new ConcurrentHashMap<>();

  static
  {
    // A library file loads into one class loader only, and each Robolectric sandbox has its own.
    try (InputStream library = Runtime.class.getResourceAsStream("/libmonoruntime.so")) {
      Path copy = Files.createTempFile("monoruntime", ".so");
      copy.toFile().deleteOnExit();
      Files.copy(library, copy, StandardCopyOption.REPLACE_EXISTING);
      System.load(copy.toString());
    } catch (java.io.IOException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  /**
   * @param methods newline-ended entries, each an n_ method's name, JNI signature and handler
   *     joined by colons
   */
  public static void register(String managedType, Class<?> type, String methods)
  {
    Map<String, String> handlers = new HashMap<>();
    for (String entry : methods.split("\n")) {
      if (entry.isEmpty()) {
        continue;
      }
      String[] parts = entry.split(":");
      // Only signatures that reduce to one of the eight SHAPES can be bound in this stub, and any
      // other throws IllegalArgumentException, whereas the Mono for Android runtime registers
      // natives of any signature.
      int shape = SHAPES.indexOf(parts[1].replaceAll("\\[+(L[^;]*;|.)|L[^;]*;", "L"));
      if (shape < 0) {
        throw new IllegalArgumentException("no trampoline for " + parts[1]);
      }
      bind(type, parts[0], parts[1], shape);
      handlers.put(parts[0] + parts[1], parts[2]);
    }
    HANDLERS.put(type, handlers);
  }

  /** Binds the native method to the trampoline of that shape, or throws NoSuchMethodError. */
  private static native void bind(Class<?> type, String name, String signature, int shape);

  /** Called by every trampoline from within the n_ method, whose frame tells which it is. */
  static Object dispatch(Object instance, Object[] arguments)
    throws Throwable
  {
    StackWalker.StackFrame frame = WALKER.walk(frames -> frames.filter(f -> f.getDeclaringClass() != Runtime.class).findFirst()).get();
    Class<?> type = frame.getDeclaringClass();
    MethodType signature = frame.getMethodType();
    String handler = HANDLERS.get(type).get(frame.getMethodName() + signature.toMethodDescriptorString());
    Function<Object[], Object> answer = TypeManager.peerOf(instance).record(handler, arguments);
    if (answer != null) {
      return answer.apply(arguments);
    }
    String name = frame.getMethodName().substring("n_".length());
    for (Class<?> base = type.getSuperclass(); base != null; base = base.getSuperclass()) {
      try {
        Method method = base.getDeclaredMethod(name, signature.parameterArray());
        if (Modifier.isAbstract(method.getModifiers())) {
          break;
        }
        return MethodHandles.privateLookupIn(type, MethodHandles.lookup()).unreflectSpecial(method, type)
          .bindTo(instance).invokeWithArguments(arguments);
      } catch (NoSuchMethodException e) {
        // declared further up
      }
    }
    return MethodHandles.zero(signature.returnType()).invoke();
  }
}

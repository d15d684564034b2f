/*
 * Stand-in for the Mono for Android runtime, which can't be had here: the interface through which
 * the runtime hands a Java Callable Wrapper the references it must keep alive.
 */
package mono.android;

public interface IGCUserPeer
{
  void monodroidAddReference(Object reference);

  void monodroidClearReferences();
}

/*
 * Stand-in for the Mono for Android runtime, which can't be had here: the base that managed intent
 * services extend, with the constructors that their wrappers call.
 */
package mono.android.app;

public abstract class IntentService
  extends android.app.IntentService
{
  public IntentService(String name)
  {
    super(name);
  }

  public IntentService()
  {
    super(null);
  }
}

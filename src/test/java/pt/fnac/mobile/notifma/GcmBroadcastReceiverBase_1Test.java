/*
 * Registers a test subclass of the receiver wrapper for the message-receive action and sends a
 * broadcast carrying a message extra. The main looper is then run so that delivery happens. The
 * peer must have recorded exactly one onReceive call, whose context belongs to the same
 * application and whose intent still carries the extra.
 */
package pt.fnac.mobile.notifma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.List;

import mono.android.TypeManager;
import mono.android.TypeManager.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GcmBroadcastReceiverBase_1Test
{
  /** The app's concrete receiver is managed; its wrapper activates its own peer, as this one does. */
  public static class Receiver
    extends GcmBroadcastReceiverBase_1
  {
    public Receiver()
      throws Throwable
    {
      // Any activation made for this instance by the superclass constructor is replaced here,
      // because TypeManager keeps one peer per instance and this put comes last.
      TypeManager.Activate("pt.fnac.mobile.notifMA.GcmBroadcastReceiver, Droid", "", this, new Object[0]);
    }
  }

  @Test
  public void aBroadcastReachesThePeer()
    throws Throwable
  {
    Application application = RuntimeEnvironment.getApplication();
    Receiver receiver = new Receiver();
    application.registerReceiver(receiver, new IntentFilter("com.google.android.c2dm.intent.RECEIVE"), Context.RECEIVER_EXPORTED);
    application.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "sale"));
    shadowOf(Looper.getMainLooper()).idle();

    List<Call> calls = TypeManager.peerOf(receiver).calls;
    assertEquals(1, calls.size());
    assertEquals("GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler", calls.get(0).handler);
    // The context handed to onReceive need not be the application object itself, so the check
    // compares its application context.
    assertSame(application, ((Context) calls.get(0).arguments.get(0)).getApplicationContext());
    assertEquals("sale", ((Intent) calls.get(0).arguments.get(1)).getStringExtra("message"));
  }
}

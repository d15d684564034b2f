/*
 * Creates the service wrapper subclass through Robolectric with a receive intent and starts a
 * command. The peer answers onHandleIntent by noting its thread and releasing a latch. The intent
 * must be handled once, on the IntentService worker thread named after the "Gcm" passed to the
 * constructor. The test also checks that the array constructor activates a peer whose single
 * argument is the array itself.
 */
package pt.fnac.mobile.notifma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mono.android.TypeManager;
import mono.android.TypeManager.Peer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class GcmServiceBaseTest
{
  /** The app's concrete service is managed; its wrapper activates its own peer, as this one does. */
  public static class Service
    extends GcmServiceBase
  {
    public Service()
      throws Throwable
    {
      super("Gcm");
      TypeManager.Activate("pt.fnac.mobile.notifMA.GcmService, Droid", "", this, new Object[0]);
    }

    public Service(String[] names)
      throws Throwable
    {
      super(names);
      TypeManager.Activate("pt.fnac.mobile.notifMA.GcmService, Droid", "System.String[], mscorlib", this, new Object[] { names });
    }
  }

  @Test
  public void aStartedServiceHandsEachIntentToThePeerOnItsWorkerThread()
    throws Throwable
  {
    Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "sale");
    ServiceController<Service> controller = Robolectric.buildService(Service.class, intent).create();
    Peer peer = TypeManager.peerOf(controller.get());
    CountDownLatch handled = new CountDownLatch(1);
    String[] worker = new String[1];
    peer.answer("GetOnHandleIntent_Landroid_content_Intent_Handler", arguments -> {
      worker[0] = Thread.currentThread().getName();
      handled.countDown();
      return null;
    });
    controller.startCommand(0, 1);

    // Handling runs on the service's background thread, so the latch waits up to ten seconds for
    // it before the recorded thread name is read.
    assertTrue(handled.await(10, TimeUnit.SECONDS));
    // IntentService names its worker thread after the name passed to its constructor, here "Gcm".
    assertEquals("IntentService[Gcm]", worker[0]);
    assertEquals(List.of(intent), peer.calls.get(0).arguments);

    String[] names = { "sender" };
    // The cast makes List.of treat the array as one element instead of spreading it as varargs.
    assertEquals(List.of((Object) names), TypeManager.peerOf(new Service(names)).arguments);
  }
}

/*
 * Checks, for each Java wrapper in the app, that references added through IGCUserPeer are kept in
 * order and that clearing empties them. Each wrapper is built under Robolectric, and its refList
 * field is reached by reflection on the class that declares the interface. Two objects are then
 * added, and the list is compared before and after clearing.
 */
package pt.fnac.mobile;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import mono.android.IGCUserPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.fnac.mobile.notifma.GcmBroadcastReceiverBase_1Test;
import pt.fnac.mobile.notifma.GcmServiceBaseTest;

@RunWith(RobolectricTestRunner.class)
public class ReferencesTest
{
  @Test
  public void everyWrapperKeepsItsReferencesUntilCleared()
    throws Throwable
  {
    IGCUserPeer[] wrappers = {
      new BaseFragment(), new Step3Activity(), new Step4Activity(), new TopSalesPageAdapter(),
      new Util_URLSpanNoUnderline("https://example.org"), new GcmBroadcastReceiverBase_1Test.Receiver(),
      new GcmServiceBaseTest.Service(),
    };
    for (IGCUserPeer wrapper : wrappers) {
      Class<?> type = wrapper.getClass();
      // Walks up from the concrete class, such as the test Receiver, to the first class that
      // itself lists IGCUserPeer, because getDeclaredField sees only the fields of that exact
      // class.
      while (!List.of(type.getInterfaces()).contains(IGCUserPeer.class)) {
        type = type.getSuperclass();
      }
      Field refList = type.getDeclaredField("refList");
      refList.setAccessible(true);
      Object first = new Object();
      Object second = new Object();
      wrapper.monodroidAddReference(first);
      wrapper.monodroidAddReference(second);
      assertEquals(type.getName(), List.of(first, second), refList.get(wrapper));
      wrapper.monodroidClearReferences();
      assertEquals(type.getName(), List.of(), refList.get(wrapper));
    }
  }
}

/*
 * Checks that both step fragments activate a managed peer named after their own class. Built with
 * no arguments, the peer gets none; built with the three-argument constructor, it gets those
 * values in order. Each fragment is then added to a real FragmentActivity whose lifecycle runs to
 * destroy. The peer must record its lifecycle handlers in exactly the listed order.
 */
package pt.fnac.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.List;

import mono.android.TypeManager;
import mono.android.TypeManager.Peer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StepFragmentsTest
{
  @Test
  public void eachStepActivatesItsPeerAndHandsItTheLifecycle()
    throws Throwable
  {
    Fragment[][] steps = {
      { new Step3Activity(), new Step3Activity("basket", true, false) },
      { new Step4Activity(), new Step4Activity("basket", true, false) },
    };
    for (Fragment[] step : steps) {
      String type = step[0].getClass().getName();
      assertEquals(type, TypeManager.peerOf(step[0]).type);
      assertEquals(List.of(), TypeManager.peerOf(step[0]).arguments);
      assertEquals(type, TypeManager.peerOf(step[1]).type);
      assertEquals(List.of("basket", true, false), TypeManager.peerOf(step[1]).arguments);

      ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
      Peer peer = TypeManager.peerOf(step[1]);
      View view = new View(host.get());
      // Fragment.onCreateView returns null by default, and the fragment manager calls
      // onViewCreated only when there is a view, so the third expected handler depends on this
      // answer.
      peer.answer("GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler", arguments -> view);
      host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, step[1]).commit();
      host.get().getSupportFragmentManager().executePendingTransactions();
      host.pause().stop().destroy();

      assertEquals(List.of("GetOnCreate_Landroid_os_Bundle_Handler",
          "GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler",
          "GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler", "GetOnResumeHandler", "GetOnPauseHandler",
          "GetOnDestroyViewHandler"), peer.handlers());
      // The view that onViewCreated receives is the parent of the answered view rather than that
      // view itself, so the check goes through getParent.
      assertSame(view.getParent(), peer.calls.get(2).arguments.get(0));
    }
  }
}

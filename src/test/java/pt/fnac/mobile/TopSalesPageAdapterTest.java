/*
 * Drives the pager adapter through a real ViewPager, with every adapter callback answered by the
 * peer. There are three pages, each a TextView labelled with its position and added to or removed
 * from the container. The test jumps to the last page without animation and lets the main looper
 * run. The pager must then hold only the current page and its neighbour, and page 0 must have been
 * destroyed.
 */
package pt.fnac.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import mono.android.TypeManager;
import mono.android.TypeManager.Peer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopSalesPageAdapterTest
{
  @Test
  public void thePagerAsksThePeerForItsPages()
    throws Throwable
  {
    Activity activity = Robolectric.setupActivity(Activity.class);
    TopSalesPageAdapter adapter = new TopSalesPageAdapter();
    Peer peer = TypeManager.peerOf(adapter);
    peer.answer("GetGetCountHandler", arguments -> 3);
    peer.answer("GetInstantiateItem_Landroid_view_View_IHandler", arguments -> {
      TextView page = new TextView(activity);
      page.setText("page " + arguments[1]);
      ((ViewGroup) arguments[0]).addView(page);
      return page;
    });
    // Each page object is its own view, so an identity comparison is enough to match them.
    peer.answer("GetIsViewFromObject_Landroid_view_View_Ljava_lang_Object_Handler", arguments -> arguments[0] == arguments[1]);
    peer.answer("GetDestroyItem_Landroid_view_View_ILjava_lang_Object_Handler", arguments -> {
      ((ViewGroup) arguments[0]).removeView((View) arguments[2]);
      return null;
    });
    ViewPager pager = new ViewPager(activity);
    activity.setContentView(pager);
    pager.setAdapter(adapter);
    // With the default offscreen limit of one, pages 0 and 1 exist at first. Moving to item 2 of 3
    // creates page 2 and destroys page 0, leaving children 1 and 2.
    pager.setCurrentItem(2, false);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(2, pager.getChildCount());
    assertEquals("page 1", ((TextView) pager.getChildAt(0)).getText().toString());
    assertEquals("page 2", ((TextView) pager.getChildAt(1)).getText().toString());
    TypeManager.Call destroyed = peer.calls.stream().filter(call -> call.handler.startsWith("GetDestroyItem")).findFirst().get();
    // Only the container and the position are compared; the third argument is the removed page
    // itself.
    assertEquals(List.of(pager, 0), destroyed.arguments.subList(0, 2));
    assertTrue(peer.handlers().contains("GetIsViewFromObject_Landroid_view_View_Ljava_lang_Object_Handler"));
  }
}

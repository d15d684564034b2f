/*
 * Checks that the span hands its URL both to URLSpan, where getURL returns it, and to its peer. It
 * then checks that drawing text carrying the span makes the peer receive updateDrawState with the
 * paint. The TextView is measured, laid out and drawn into a bitmap canvas so that the span's draw
 * state is actually applied.
 */
package pt.fnac.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

import java.util.List;

import mono.android.TypeManager;
import mono.android.TypeManager.Peer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Util_URLSpanNoUnderlineTest
{
  @Test
  public void drawingTheLinkHandsItsPaintToThePeer()
    throws Throwable
  {
    Util_URLSpanNoUnderline span = new Util_URLSpanNoUnderline("https://example.org/top");
    Peer peer = TypeManager.peerOf(span);
    assertEquals("https://example.org/top", span.getURL());
    assertEquals(List.of("https://example.org/top"), peer.arguments);

    SpannableString text = new SpannableString("top sales");
    text.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    TextView view = new TextView(Robolectric.setupActivity(Activity.class));
    view.setText(text);
    view.measure(0, 0);
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    view.draw(new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)));

    // No answer is set, so the call falls through to URLSpan's own updateDrawState; only its
    // position as the first recorded call and its argument type are checked.
    assertEquals("GetUpdateDrawState_Landroid_text_TextPaint_Handler", peer.calls.get(0).handler);
    assertTrue(peer.calls.get(0).arguments.get(0) instanceof TextPaint);
  }
}

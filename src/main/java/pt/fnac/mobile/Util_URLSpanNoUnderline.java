/*
 * Wraps a URL span whose drawing state is handled in managed code: updateDrawState forwards the
 * TextPaint to a native method registered in the static initializer. The constructor stores the
 * URL in URLSpan and then activates the managed peer with it, and refList keeps runtime references
 * reachable.
 */
package pt.fnac.mobile;

import android.text.TextPaint;
import android.text.style.URLSpan;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Util_URLSpanNoUnderline
  extends URLSpan
  implements IGCUserPeer
{
  
  static final String __md_methods;
  
  public Util_URLSpanNoUnderline(String url)
    throws Throwable
  {
    // Java requires the superclass call first, so the span already holds the URL when the managed
    // peer is activated.
    super(url);
    // Subclasses activate their own managed peer
    if (getClass() == Util_URLSpanNoUnderline.class) {
      TypeManager.Activate("pt.fnac.mobile.Util/URLSpanNoUnderline, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "System.String, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e", this, new Object[] { url });
    }
  }
  
  public void updateDrawState(TextPaint paint)
  {
    n_updateDrawState(paint);
  }
  
  private native void n_updateDrawState(TextPaint paint);
  
  // Registers the native method bindings with the Mono runtime
  static
  {
    __md_methods = "n_updateDrawState:(Landroid/text/TextPaint;)V:GetUpdateDrawState_Landroid_text_TextPaint_Handler\n";
    mono.android.Runtime.register("pt.fnac.mobile.Util/URLSpanNoUnderline, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", Util_URLSpanNoUnderline.class, __md_methods);
  }
  
  ArrayList refList;
  
  public void monodroidAddReference(Object reference)
  {
    if (this.refList == null) {
      this.refList = new ArrayList();
    }
    this.refList.add(reference);
  }
  
  /**
   * Clearing keeps the list object; with no prior add it is a no-op.
   */
  public void monodroidClearReferences()
  {
    if (this.refList != null) {
      this.refList.clear();
    }
  }
}

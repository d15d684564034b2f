/*
 * Supplies pages to a view pager by forwarding each PagerAdapter callback to a native method bound
 * to a managed handler in the static initializer. The pager asks for the page count, creates a
 * page per position, matches views to the returned keys and destroys pages it drops, so the four
 * managed handlers must agree on what object stands for a page. The no-argument constructor
 * activates the managed peer, and refList holds references for the runtime.
 */
package pt.fnac.mobile;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class TopSalesPageAdapter
  extends PagerAdapter
  implements IGCUserPeer
{
  
  static final String __md_methods;
  
  public TopSalesPageAdapter()
    throws Throwable
  {
    // Subclasses activate their own managed peer
    if (getClass() == TopSalesPageAdapter.class) {
      TypeManager.Activate("pt.fnac.mobile.TopSalesPageAdapter, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
  }
  
  public Object instantiateItem(View container, int position)
  {
    return n_instantiateItem(container, position);
  }
  
  private native Object n_instantiateItem(View container, int position);
  
  /**
   * The pager passes each child view with a key returned by instantiateItem; true marks that view
   * as belonging to that page.
   */
  public boolean isViewFromObject(View view, Object item)
  {
    return n_isViewFromObject(view, item);
  }
  
  private native boolean n_isViewFromObject(View view, Object item);
  
  public void destroyItem(View container, int position, Object item)
  {
    n_destroyItem(container, position, item);
  }
  
  private native void n_destroyItem(View container, int position, Object item);
  
  public int getCount()
  {
    return n_getCount();
  }
  
  private native int n_getCount();
  
  // Registers the native method bindings with the Mono runtime
  static
  {
    __md_methods = "n_instantiateItem:(Landroid/view/View;I)Ljava/lang/Object;:GetInstantiateItem_Landroid_view_View_IHandler\nn_isViewFromObject:(Landroid/view/View;Ljava/lang/Object;)Z:GetIsViewFromObject_Landroid_view_View_Ljava_lang_Object_Handler\nn_destroyItem:(Landroid/view/View;ILjava/lang/Object;)V:GetDestroyItem_Landroid_view_View_ILjava_lang_Object_Handler\nn_getCount:()I:GetGetCountHandler\n";
    mono.android.Runtime.register("pt.fnac.mobile.TopSalesPageAdapter, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", TopSalesPageAdapter.class, __md_methods);
  }
  
  /**
   * Created on first add; duplicates are kept, since ArrayList does not check for them.
   */
  ArrayList refList;
  
  public void monodroidAddReference(Object reference)
  {
    if (this.refList == null) {
      this.refList = new ArrayList();
    }
    this.refList.add(reference);
  }
  
  public void monodroidClearReferences()
  {
    if (this.refList != null) {
      this.refList.clear();
    }
  }
}

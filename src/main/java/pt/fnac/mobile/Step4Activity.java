/*
 * Links a BaseFragment subclass to its managed Mono counterpart. Every lifecycle override forwards
 * its arguments unchanged to a private native method, and the static initializer registers those
 * methods with the Mono runtime so each call lands in a managed handler. Because registration
 * happens at class initialization, the bindings exist before any callback can run. The
 * constructors activate the managed peer with a signature string describing their arguments, and
 * refList keeps Java objects reachable for the runtime.
 */
package pt.fnac.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Step4Activity
  extends BaseFragment
  implements IGCUserPeer
{
  
  /**
   * Holds one entry per native method, each giving name, JNI descriptor and handler name; it is
   * assigned once in the static block.
   */
  static final String __md_methods;
  
  public Step4Activity()
    throws Throwable
  {
    // Subclasses activate their own managed peer
    if (getClass() == Step4Activity.class) {
      TypeManager.Activate("pt.fnac.mobile.Step4Activity, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
  }
  
  public Step4Activity(String text, boolean flag1, boolean flag2)
    throws Throwable
  {
    if (getClass() == Step4Activity.class) {
      TypeManager.Activate("pt.fnac.mobile.Step4Activity, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "System.String, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:System.Boolean, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:System.Boolean, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e", this, new Object[] { text, flag1, flag2 });
    }
  }
  
  public void onCreate(Bundle bundle)
  {
    n_onCreate(bundle);
  }
  
  private native void n_onCreate(Bundle bundle);
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    return n_onCreateView(inflater, container, bundle);
  }
  
  private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle);
  
  public void onViewCreated(View view, Bundle bundle)
  {
    n_onViewCreated(view, bundle);
  }
  
  private native void n_onViewCreated(View view, Bundle bundle);
  
  public void onPause()
  {
    n_onPause();
  }
  
  private native void n_onPause();
  
  public void onResume()
  {
    n_onResume();
  }
  
  private native void n_onResume();
  
  public void onDestroyView()
  {
    n_onDestroyView();
  }
  
  private native void n_onDestroyView();
  
  // Registers the native method bindings with the Mono runtime
  static
  {
    __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\nn_onPause:()V:GetOnPauseHandler\nn_onResume:()V:GetOnResumeHandler\nn_onDestroyView:()V:GetOnDestroyViewHandler\n";
    mono.android.Runtime.register("pt.fnac.mobile.Step4Activity, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", Step4Activity.class, __md_methods);
  }
  
  /**
   * Null until the first add; as an ordinary list it holds strong references, so added objects
   * stay reachable from this object until cleared, and duplicates are kept.
   */
  ArrayList refList;
  
  public void monodroidAddReference(Object reference)
  {
    if (this.refList == null) {
      this.refList = new ArrayList();
    }
    this.refList.add(reference);
  }
  
  /**
   * Clearing keeps the list for later adds; with no prior add this does nothing.
   */
  public void monodroidClearReferences()
  {
    if (this.refList != null) {
      this.refList.clear();
    }
  }
}

/*
 * Connects a BaseFragment subclass to a managed Mono peer. Each lifecycle override passes its
 * arguments unchanged to a private native method, and the static initializer registers those
 * methods with the Mono runtime so the calls reach managed handlers. Registration runs when the
 * class initializes, before any instance exists, so the native methods are bound before any
 * callback is invoked. Constructors activate the managed peer with a signature string matching
 * their arguments, and refList holds Java references on the runtime's behalf.
 */
package pt.fnac.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Step3Activity
  extends BaseFragment
  implements IGCUserPeer
{
  
  /**
   * Newline-separated entries of native name, JNI descriptor and managed handler, set once in the
   * static block.
   */
  static final String __md_methods;
  
  public Step3Activity()
    throws Throwable
  {
    // Subclasses activate their own managed peer
    if (getClass() == Step3Activity.class) {
      TypeManager.Activate("pt.fnac.mobile.Step3Activity, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
  }
  
  public Step3Activity(String text, boolean flag1, boolean flag2)
    throws Throwable
  {
    if (getClass() == Step3Activity.class) {
      // The signature string names one managed type per argument, joined by colons, in the same
      // order as the Object array; both booleans are boxed when stored there.
      TypeManager.Activate("pt.fnac.mobile.Step3Activity, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "System.String, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:System.Boolean, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:System.Boolean, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e", this, new Object[] { text, flag1, flag2 });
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
    // For example, n_onPause:()V:GetOnPauseHandler binds a no-argument void method to that
    // handler; every entry, including the last, ends in a newline.
    __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\nn_onPause:()V:GetOnPauseHandler\nn_onResume:()V:GetOnResumeHandler\nn_onDestroyView:()V:GetOnDestroyViewHandler\n";
    mono.android.Runtime.register("pt.fnac.mobile.Step3Activity, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", Step3Activity.class, __md_methods);
  }
  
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

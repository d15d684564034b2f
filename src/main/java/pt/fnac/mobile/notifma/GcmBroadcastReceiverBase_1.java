/*
 * Routes broadcast deliveries to managed code: onReceive hands its context and intent to a native
 * method that the static initializer registers with the Mono runtime. The class is abstract, so
 * only its subclasses are ever instantiated, and refList holds references the runtime asks to keep
 * alive.
 */
package pt.fnac.mobile.notifma;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public abstract class GcmBroadcastReceiverBase_1
  extends BroadcastReceiver
  implements IGCUserPeer
{
  
  static final String __md_methods;
  
  public GcmBroadcastReceiverBase_1()
    throws Throwable
  {
    // Subclasses activate their own managed peer
    if (getClass() == GcmBroadcastReceiverBase_1.class) {
      TypeManager.Activate("pt.fnac.mobile.notifMA.GcmBroadcastReceiverBase`1, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
  }
  
  public void onReceive(Context context, Intent intent)
  {
    n_onReceive(context, intent);
  }
  
  private native void n_onReceive(Context context, Intent intent);
  
  // Registers the native method bindings with the Mono runtime
  static
  {
    __md_methods = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
    mono.android.Runtime.register("pt.fnac.mobile.notifMA.GcmBroadcastReceiverBase`1, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", GcmBroadcastReceiverBase_1.class, __md_methods);
  }
  
  ArrayList refList;
  
  /**
   * The list is created on first use, so a receiver that is never given a reference allocates
   * nothing.
   */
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

/*
 * Backs an intent service whose work is done in managed code: onHandleIntent passes each intent to
 * a native method registered with the Mono runtime in the static initializer. Three constructors
 * exist, for no argument, one name or an array of names, each activating the managed peer with a
 * matching signature string and argument array when the instance is exactly this class. refList
 * keeps references the runtime hands over reachable from the service.
 */
package pt.fnac.mobile.notifma;

import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;
import mono.android.app.IntentService;

public abstract class GcmServiceBase
  extends IntentService
  implements IGCUserPeer
{
  
  static final String __md_methods;
  
  public GcmServiceBase(String name)
    throws Throwable
  {
    // Only this constructor passes the name to the IntentService superclass; the other two rely on
    // its no-argument constructor.
    super(name);
    // Subclasses activate their own managed peer
    if (getClass() == GcmServiceBase.class) {
      TypeManager.Activate("pt.fnac.mobile.notifMA.GcmServiceBase, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "System.String, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e", this, new Object[] { name });
    }
  }
  
  public GcmServiceBase()
    throws Throwable
  {
    if (getClass() == GcmServiceBase.class) {
      TypeManager.Activate("pt.fnac.mobile.notifMA.GcmServiceBase, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
  }
  
  public GcmServiceBase(String[] names)
    throws Throwable
  {
    if (getClass() == GcmServiceBase.class) {
      // The array is passed as a single element of the Object array, matching the one
      // System.String[] type in the signature.
      TypeManager.Activate("pt.fnac.mobile.notifMA.GcmServiceBase, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "System.String[], mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e", this, new Object[] { names });
    }
  }
  
  public void onHandleIntent(Intent intent)
  {
    n_onHandleIntent(intent);
  }
  
  private native void n_onHandleIntent(Intent intent);
  
  // Registers the native method bindings with the Mono runtime
  static
  {
    __md_methods = "n_onHandleIntent:(Landroid/content/Intent;)V:GetOnHandleIntent_Landroid_content_Intent_Handler\n";
    mono.android.Runtime.register("pt.fnac.mobile.notifMA.GcmServiceBase, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", GcmServiceBase.class, __md_methods);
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

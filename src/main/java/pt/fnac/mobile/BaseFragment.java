/*
 * Java peer of a managed fragment. A plain BaseFragment activates its managed counterpart with an
 * empty signature and no arguments, while a subclass skips that and activates its own. The static
 * block registers the class with an empty method list, so no method is routed to managed code.
 * refList holds whatever the runtime adds and later clears through IGCUserPeer.
 */
package pt.fnac.mobile;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java side of the managed fragment that the checkout steps extend; it overrides no callback.
 */
public class BaseFragment
  extends Fragment
  implements IGCUserPeer
{
  
  static final String __md_methods;
  
  public BaseFragment()
    throws Throwable
  {
    // Subclasses activate their own managed peer
    if (getClass() == BaseFragment.class) {
      TypeManager.Activate("pt.fnac.mobile.BaseFragment, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
  }
  
  // Registers the native method bindings with the Mono runtime
  static
  {
    __md_methods = "";
    mono.android.Runtime.register("pt.fnac.mobile.BaseFragment, Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", BaseFragment.class, __md_methods);
  }
  
  /**
   * Created lazily by the first monodroidAddReference, so it stays null until then, and clearing
   * before any add does nothing.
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

// Stand-in for com.qq.e.base.IInApp (not served by any registry): a marker interface the app's
// in-app activities implement. The methods those activities override come from other interfaces.
package com.qq.e.base;

public interface IInApp {
}

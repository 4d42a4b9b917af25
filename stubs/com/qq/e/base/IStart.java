// Stand-in for com.qq.e.base.IStart (not served by any registry): a marker interface the start
// activities implement.
package com.qq.e.base;

public interface IStart {
}

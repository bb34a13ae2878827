/*
 * Declares an empty interface with no members; implementing it adds no methods.
 */
package com.valtara.com.fragment;

public interface IFragment {
}

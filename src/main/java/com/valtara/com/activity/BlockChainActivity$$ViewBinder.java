/*
 * Looks up the five views BlockChainActivity declares and stores them in its fields. This screen
 * has no click bindings, so unbind only nulls the fields and releases the target.
 */
package com.valtara.com.activity;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class BlockChainActivity$$ViewBinder<T extends BlockChainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BlockChainActivityBinding<>(target, finder, source);
  }

  protected static class BlockChainActivityBinding<T extends BlockChainActivity> implements Unbinder {
    protected T target;

    protected BlockChainActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws with the quoted field name if the id is missing from the layout or its
      // view is of a different type.
      target.flBlockChain = finder.findRequiredViewAsType(source, R.id.fl_block_chain, "field 'flBlockChain'", FrameLayout.class);
      target.rbWg = finder.findRequiredViewAsType(source, R.id.rb_wg, "field 'rbWg'", RadioButton.class);
      target.rbMine = finder.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
      target.rgBlock = finder.findRequiredViewAsType(source, R.id.rg_block, "field 'rgBlock'", RadioGroup.class);
      target.rootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind is rejected with an exception instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flBlockChain = null;
      target.rbWg = null;
      target.rbMine = null;
      target.rgBlock = null;
      target.rootView = null;

      this.target = null;
    }
  }
}

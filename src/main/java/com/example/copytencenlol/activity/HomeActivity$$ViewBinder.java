/*
 * Connects the view fields of HomeActivity to views found in a layout, and routes taps on three of
 * the tab containers to the activity's onClick. bind runs once per binding: for each field it
 * finds the view by id in source, casts it to the field's type and stores it on the target. unbind
 * sets those same eighteen fields back to null.
 */
package com.example.copytencenlol.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.copytencenlol.R;

/**
 * The type parameter lets the same binder serve HomeActivity and any subclass of it.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id stops binding with an error. The quoted
   * description names the field, and the method when one is wired, so that error says which
   * binding failed; castView takes the same id for its own error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_textXin, "field 'tv_textXin'");
    target.tv_textXin = finder.castView(view, R.id.tv_textXin, "field 'tv_textXin'");
    view = finder.findRequiredView(source, R.id.searchimage, "field 'searchimage'");
    target.searchimage = finder.castView(view, R.id.searchimage, "field 'searchimage'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.MyBottemMainImg, "field 'mMyBottemMainImg'");
    target.mMyBottemMainImg = finder.castView(view, R.id.MyBottemMainImg, "field 'mMyBottemMainImg'");
    view = finder.findRequiredView(source, R.id.MyBottemMainTxt, "field 'mMyBottemMainTxt'");
    target.mMyBottemMainTxt = finder.castView(view, R.id.MyBottemMainTxt, "field 'mMyBottemMainTxt'");
    // This description also mentions onClick because, after the field is set, the same view gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.MyBottemMainBtn, "field 'MyBottemMainBtn' and method 'onClick'");
    target.MyBottemMainBtn = finder.castView(view, R.id.MyBottemMainBtn, "field 'MyBottemMainBtn'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity's onClick can tell the three tabs apart
        // by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MyBottemRankingImg, "field 'mMyBottemRankingImg'");
    target.mMyBottemRankingImg = finder.castView(view, R.id.MyBottemRankingImg, "field 'mMyBottemRankingImg'");
    view = finder.findRequiredView(source, R.id.MyBottemRankingTxt, "field 'mMyBottemRankingTxt'");
    target.mMyBottemRankingTxt = finder.castView(view, R.id.MyBottemRankingTxt, "field 'mMyBottemRankingTxt'");
    // The ranking container is only stored in a field; no listener is set on it, so taps on it
    // never reach onClick.
    view = finder.findRequiredView(source, R.id.MyBottemRankingBtn, "field 'MyBottemRankingBtn'");
    target.MyBottemRankingBtn = finder.castView(view, R.id.MyBottemRankingBtn, "field 'MyBottemRankingBtn'");
    view = finder.findRequiredView(source, R.id.MyBottemFoundImg, "field 'mMyBottemFoundImg'");
    target.mMyBottemFoundImg = finder.castView(view, R.id.MyBottemFoundImg, "field 'mMyBottemFoundImg'");
    view = finder.findRequiredView(source, R.id.MyBottemFoundTxt, "field 'mMyBottemFoundTxt'");
    target.mMyBottemFoundTxt = finder.castView(view, R.id.MyBottemFoundTxt, "field 'mMyBottemFoundTxt'");
    view = finder.findRequiredView(source, R.id.MyBottemFoundBtn, "field 'MyBottemFoundBtn' and method 'onClick'");
    target.MyBottemFoundBtn = finder.castView(view, R.id.MyBottemFoundBtn, "field 'MyBottemFoundBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MyBottemMyImg, "field 'mMyBottemMyImg'");
    target.mMyBottemMyImg = finder.castView(view, R.id.MyBottemMyImg, "field 'mMyBottemMyImg'");
    view = finder.findRequiredView(source, R.id.MyBottemMyTxt, "field 'mMyBottemMyTxt'");
    target.mMyBottemMyTxt = finder.castView(view, R.id.MyBottemMyTxt, "field 'mMyBottemMyTxt'");
    view = finder.findRequiredView(source, R.id.MyBottemMyBtn, "field 'MyBottemMyBtn' and method 'onClick'");
    target.MyBottemMyBtn = finder.castView(view, R.id.MyBottemMyBtn, "field 'MyBottemMyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id differ here, and the description uses the field name.
    view = finder.findRequiredView(source, R.id.Frame_BottemView, "field 'FrameBottemView'");
    target.FrameBottemView = finder.castView(view, R.id.Frame_BottemView, "field 'FrameBottemView'");
    view = finder.findRequiredView(source, R.id.RalaTime, "field 'RalaTime'");
    target.RalaTime = finder.castView(view, R.id.RalaTime, "field 'RalaTime'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * Clears exactly the fields bind set, so the target stops holding the views; the listeners added
   * in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_textXin = null;
    target.searchimage = null;
    target.content = null;
    target.mMyBottemMainImg = null;
    target.mMyBottemMainTxt = null;
    target.MyBottemMainBtn = null;
    target.mMyBottemRankingImg = null;
    target.mMyBottemRankingTxt = null;
    target.MyBottemRankingBtn = null;
    target.mMyBottemFoundImg = null;
    target.mMyBottemFoundTxt = null;
    target.MyBottemFoundBtn = null;
    target.mMyBottemMyImg = null;
    target.mMyBottemMyTxt = null;
    target.MyBottemMyBtn = null;
    target.FrameBottemView = null;
    target.RalaTime = null;
    target.ll = null;
  }
}

/*
 * Wires MeetDetailActivity's view fields to the views in its layout and drops them again. bind
 * looks up each required view by id in the source and casts it into the matching field of the
 * target. It also attaches a debounced click handler to the submit view that calls onViewClicked.
 * unbind nulls the same ten fields. bind has to run before the activity reads any of these fields.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class MeetDetailActivity$$ViewBinder<T extends com.belvabex.happinesscommunity.activity.serve.meet.MeetDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not found, and the
    // description string names the field and method so the failure says which binding was missing.
    view = finder.findRequiredView(source, R.id.tx_submit, "field 'txSubmit' and method 'onViewClicked'");
    target.txSubmit = finder.castView(view, R.id.tx_submit, "field 'txSubmit'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views are bound without listeners. Each castView converts the found View to
    // the declared type of its field.
    view = finder.findRequiredView(source, R.id.convenientBanner_main, "field 'convenientBannerMain'");
    target.convenientBannerMain = finder.castView(view, R.id.convenientBanner_main, "field 'convenientBannerMain'");
    view = finder.findRequiredView(source, R.id.tx_room_name, "field 'txRoomName'");
    target.txRoomName = finder.castView(view, R.id.tx_room_name, "field 'txRoomName'");
    view = finder.findRequiredView(source, R.id.tx_in_people, "field 'txInPeople'");
    target.txInPeople = finder.castView(view, R.id.tx_in_people, "field 'txInPeople'");
    view = finder.findRequiredView(source, R.id.tx_room_price, "field 'txRoomPrice'");
    target.txRoomPrice = finder.castView(view, R.id.tx_room_price, "field 'txRoomPrice'");
    view = finder.findRequiredView(source, R.id.meet_facility_grid, "field 'meetFacilityGrid'");
    target.meetFacilityGrid = finder.castView(view, R.id.meet_facility_grid, "field 'meetFacilityGrid'");
    view = finder.findRequiredView(source, R.id.meet_service_grid, "field 'meetServiceGrid'");
    target.meetServiceGrid = finder.castView(view, R.id.meet_service_grid, "field 'meetServiceGrid'");
    view = finder.findRequiredView(source, R.id.tx_pager_change, "field 'txPagerChange'");
    target.txPagerChange = finder.castView(view, R.id.tx_pager_change, "field 'txPagerChange'");
    view = finder.findRequiredView(source, R.id.tx_none_service, "field 'txNoneService'");
    target.txNoneService = finder.castView(view, R.id.tx_none_service, "field 'txNoneService'");
    view = finder.findRequiredView(source, R.id.tx_none_facility, "field 'txNoneFacility'");
    target.txNoneFacility = finder.castView(view, R.id.tx_none_facility, "field 'txNoneFacility'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, in the same set of ids. After this the target must not touch
    // them.
    target.txSubmit = null;
    target.convenientBannerMain = null;
    target.txRoomName = null;
    target.txInPeople = null;
    target.txRoomPrice = null;
    target.meetFacilityGrid = null;
    target.meetServiceGrid = null;
    target.txPagerChange = null;
    target.txNoneService = null;
    target.txNoneFacility = null;
  }
}

/*
 * Load-data callbacks plus one success call delivering a FavoriteAndAttendAndExperience object.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.FavoriteAndAttendAndExperience;

public interface FavourAndAttendAndExperienceView extends BaseLoadDataView {
    void loadDataSuccess(FavoriteAndAttendAndExperience data);
}

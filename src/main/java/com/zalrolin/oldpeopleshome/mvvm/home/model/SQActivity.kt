/*
 * Groups an activity type, the important news and an activity model into one value; each may be
 * null and defaults to null.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

data class SQActivity(var activityTypeModel: ActivityTypeModel? = null,
                      var importantNewsModel: ImportantNewsModel? = null,
                      var activityModel: ActivityModel? = null
)

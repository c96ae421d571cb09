/*
 * Declares the "test" route group. Its single route, "/test/lost", is a provider served by
 * LostRoutes, the same class the providers fixture registers as the degrade service.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import top.torrovio.LostRoutes;

/** Test fixture: the group of the degrade service. */
public class ARouter$$Group$$test implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/test/lost", RouteMeta.build(RouteType.PROVIDER, LostRoutes.class, "/test/lost", "test", null, -1, -2147483648));
  }
}

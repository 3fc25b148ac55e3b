/*
 * Maps each route group name to the class that loads that group's paths. A path such as
 * "/order/order_pay" is resolved by its first segment, "order", to its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each name must equal the group argument used in that group's entries, or its paths cannot be
    // found.
    routes.put("appointment", ARouter$$Group$$appointment.class);
    routes.put("beautysalon", ARouter$$Group$$beautysalon.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("project", ARouter$$Group$$project.class);
  }
}

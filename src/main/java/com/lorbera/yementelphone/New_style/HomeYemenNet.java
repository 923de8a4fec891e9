package com.lorbera.yementelphone.New_style;

/**
 * Has no members and extends only Object, so it is not an Activity.
 */
public class HomeYemenNet     {
}

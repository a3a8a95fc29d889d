// Stand-in for the base app library's application class, which can't be had here.
package com.ia.baseapp.common;

import com.ihs.app.framework.HSApplication;

public class BaseApplication extends HSApplication {
}

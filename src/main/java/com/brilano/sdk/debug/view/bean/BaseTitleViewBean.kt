/*
 * Holds the title text and layout value shared by the title view beans.
 */
package com.brilano.sdk.debug.view.bean

abstract class BaseTitleViewBean {
    var title = ""
    var layout = 0
}

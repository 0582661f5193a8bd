// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize; not on Maven Central).
// It keeps the setting only: no screen adaptation is done.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    var isExcludeFontScale = false

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

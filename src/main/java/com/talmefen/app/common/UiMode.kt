package com.talmefen.app.common

/** Home variant: ONE HomeFragment, TWO ProHomeFragment, THREE HomeMlFragment. */
enum class UiMode { ONE, TWO, THREE }

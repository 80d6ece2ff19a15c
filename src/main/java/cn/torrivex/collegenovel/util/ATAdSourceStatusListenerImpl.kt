package cn.torrivex.collegenovel.util

import com.anythink.core.api.ATAdSourceStatusListener

/**
 * Hears about the ad sources a placement tries. The ad service here has none, so nothing is
 * reported.
 */
class ATAdSourceStatusListenerImpl : ATAdSourceStatusListener

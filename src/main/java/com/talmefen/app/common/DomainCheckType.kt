package com.talmefen.app.common

/** Outcome of DomainChecker: no network, network but no reachability, a usable domain, none usable. */
enum class DomainCheckType {
    NET_UN_CONNECTION, NET_UN_REACHABLE, NET_USABLE_DOMAIN, NET_UN_USABLE_DOMAIN
}

package com.base.sdk.core.common.service;

/**
 * The lock-screen feed's service client.
 */
public final class ServiceClient {
}

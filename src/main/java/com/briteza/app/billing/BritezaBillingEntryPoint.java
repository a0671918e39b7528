/*
 * Exposes the singleton-component ApiService through a Hilt entry point, so code that Hilt cannot
 * inject directly can look it up.
 */
package com.briteza.app.billing;

import com.briteza.app.data.remote.api.ApiService;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn({SingletonComponent.class})
@EntryPoint
public interface BritezaBillingEntryPoint {
    ApiService apiService();
}

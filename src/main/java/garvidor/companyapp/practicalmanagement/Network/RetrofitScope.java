package garvidor.companyapp.practicalmanagement.Network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of ApplicationComponent. It lives on top of the @Singleton NetComponent, so the two
 * components need different scopes.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface RetrofitScope {
}

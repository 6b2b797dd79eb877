/*
 * Mutable holder for a set of Scope values; the field is null until assigned.
 */
package gms;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ScopeHolder {
    public Set<Scope> scopes;
}

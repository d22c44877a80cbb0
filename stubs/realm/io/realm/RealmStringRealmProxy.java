// Stand-in for the generated proxy of RealmString: its statics, in ModelProxy.
package io.realm;

class RealmStringRealmProxy extends ModelProxy {
}

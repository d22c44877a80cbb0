// Stand-in for the generated proxy of RoadDbModel: its statics, in ModelProxy.
package io.realm;

class RoadDbModelRealmProxy extends ModelProxy {
}

// Stand-in for the generated proxy of DownloadedFileWithUrl: its statics, in ModelProxy.
package io.realm;

class DownloadedFileWithUrlRealmProxy extends ModelProxy {
}

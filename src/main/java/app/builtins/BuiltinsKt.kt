/*
 * Reads the version header, then parses a PackageFragmentProto with registered extensions only if
 * that version is compatible; otherwise the fragment is null. The stream is closed either way.
 */
package app.builtins

import app.proto.ExtensionRegistryLite
import app.proto.PackageFragmentProto
import java.io.InputStream

fun InputStream.readBuiltinsPackageFragment(): Pair<PackageFragmentProto?, BuiltinsVersion> = use {
    val version = BuiltinsVersion.read(it)
    val container = if (version.isCompatibleWithCurrent) {
        val registry: ExtensionRegistryLite = ExtensionRegistryLite.newInstance()
        AdErrorListener.registerAllExtensions(registry)
        PackageFragmentProto.parseFrom(it, registry)
    } else null
    container to version
}

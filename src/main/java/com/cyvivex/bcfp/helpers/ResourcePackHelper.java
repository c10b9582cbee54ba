/*
 * Finds a named file inside a resource pack on disk and lists the namespaces of the loaded packs.
 * getInputStream handles only pack ids beginning with "file/", which it resolves under the
 * resourcepacks folder as either a zip or a folder; any other id gives null. It returns the stream
 * together with an absolute path used in log messages, and IniHelper uses both.
 * getActiveNamespaces supplies the namespace list that IniHelper uses to word its error messages.
 */
package com.cyvivex.bcfp.helpers;

import com.cyvivex.bcfp.bcfp;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.util.Tuple;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public abstract class ResourcePackHelper {

    public static Tuple<InputStream, String> getInputStream(Pack p, String filename) {
        String pi = p.m_10446_();
        if (pi.startsWith("file/")) {
            // Dropping the five-character "file/" prefix leaves the name relative to
            // resourcepacks; for example, "file/pack.zip" becomes "pack.zip".
            pi = pi.substring(5);
            if (pi.endsWith(".zip")) {
                File f = Minecraft.m_91087_().f_91069_.toPath().resolve("resourcepacks").resolve(pi).toFile();
                if (!f.exists()) {
                    bcfp.LOGGER.error(MessageFormat.format("Resource pack zip file {0} should exists according to Minecraft, but it doesn't.", f.getAbsolutePath()));
                    return null;
                }
                // The entry is read whole, so the zip is closed on every path.
                try (ZipFile zf = new ZipFile(f)) {
                    ZipEntry ze = zf.getEntry(filename);
                    if (ze == null) {
                        // A zip without the entry gives null, the same result as a pack with no
                        // such file.
                        return null;
                    }
                    // The reported path joins the zip path and the entry name, for example
                    // ".../resourcepacks/pack.zip/bcfp.ini". It names the entry for messages and
                    // is not a file on disk.
                    return new Tuple<>(new ByteArrayInputStream(zf.getInputStream(ze).readAllBytes()), f.toPath().resolve(filename).toFile().getAbsolutePath());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            } else {
                File f = Minecraft.m_91087_().f_91069_.toPath().resolve("resourcepacks").resolve(pi).toFile();
                if (!f.isDirectory()) {
                    bcfp.LOGGER.error(MessageFormat.format("Resource pack folder {0} should exists according to Minecraft, but it doesn't.", f.getAbsolutePath()));
                    return null;
                }
                f = f.toPath().resolve(filename).toFile();
                if (f.exists()) {
                    try {
                        // This stream stays open, and the caller must close it, as IniHelper does.
                        return new Tuple<>(new BufferedInputStream(new FileInputStream(f)), f.getAbsolutePath());
                    } catch (FileNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // This is reached for ids without the "file/" prefix and for folders that lack the file.
        return null;
    }


    @OnlyIn(Dist.CLIENT)
    public static List<String> getActiveNamespaces() {
        List<String> namespaces = new ArrayList<>();
        var pr = Minecraft.m_91087_().m_91099_();
        for (PackResources p : pr.m_10525_()) {
            // Each namespace that a pack has for client resources is added once, in the order it
            // is first seen.
            for (var n : p.m_5698_(PackType.CLIENT_RESOURCES)) {
                if (!namespaces.contains(n)) {
                    namespaces.add(n);
                }
            }
        }
        return namespaces;
    }
}

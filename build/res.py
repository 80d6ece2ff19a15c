#!/usr/bin/env python3
"""Build step run by Maven (antrun, generate-sources).

1. Unpacks each AAR of target/aars: its classes go to target/classes, its resources are made
   readable for Debian's aapt1.
2. Runs aapt twice: the first pass lists the resources (R.txt), the second pins every resource
   that the committed R.java names to its value there, and writes target/resources.ap_ and the
   libraries' R classes (the app's R is the committed R.java).
3. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src/main/java")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
RES = os.path.join(ROOT, "src/main/res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "cn.torrivex.collegenovel"
# AARs whose Java 7 classes were shrunk without stack map frames, which the JVM refuses for class
# version 51; as version 50 the JVM verifies them by type inference.
NO_FRAMES = {"common-9.8.9"}


def fix_library_res(res):
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    for path in glob.glob(os.path.join(res, "layout*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def to_version_50(path):
    with open(path, "r+b") as f:
        header = f.read(8)
        if header[:4] == b"\xca\xfe\xba\xbe" and header[6:8] == b"\x00\x33":
            f.seek(6)
            f.write(b"\x00\x32")


def unpack_aars():
    """Returns the resource folders and manifest packages of the AARs."""
    res_dirs, packages = [], []
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", name)
        done = os.path.join(out, ".done")
        if not os.path.exists(done):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, "res")):
                fix_library_res(os.path.join(out, "res"))
            open(done, "w").close()
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if not entry.startswith("META-INF/") or entry.endswith(".kotlin_module"):
                            z.extract(entry, classes)
                            if name in NO_FRAMES and entry.endswith(".class"):
                                to_version_50(os.path.join(classes, entry))
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
    return res_dirs, packages


def aapt(res_dirs, packages, gen, pins=None):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "-M", MANIFEST, "-S", RES]
    if pins:
        cmd += ["-S", pins]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["--auto-add-overlay", "-I", FRAMEWORK, "-J", gen,
            "--extra-packages", ":".join(sorted(set(packages))),
            "-F", os.path.join(TARGET, "resources.ap_"), "--output-text-symbols", TARGET]
    subprocess.run(cmd, check=True)


def committed_ids():
    """(type, name) -> value of every entry of the committed R.java, styleables aside."""
    ids, kind = {}, None
    for line in open(os.path.join(SRC, "cn/torrivex/collegenovel/R.java"), encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
        if m and kind not in ("styleable", "attr"):
            ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def style_names():
    """R names of the app's styles (dots become underscores) -> their resource names."""
    names = {}
    for path in glob.glob(os.path.join(RES, "values*", "*.xml")):
        for name in re.findall(r'<style name="([^"]+)"', open(path, encoding="utf-8").read()):
            names[name.replace(".", "_")] = name
    return names


def write_pins(pins):
    styles = style_names()
    listed = set()
    for line in open(os.path.join(TARGET, "R.txt"), encoding="utf-8"):
        parts = line.split()
        if len(parts) >= 3 and parts[0] == "int":
            listed.add((parts[1], parts[2]))
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (kind, name), value in sorted(committed_ids().items()):
        if (kind, name) in listed:
            if kind == "id":
                lines.append(f'    <item type="id" name="{name}"/>')
            if kind == "style":
                name = styles.get(name, name)
            lines.append(f'    <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
    lines.append("</resources>")
    os.makedirs(os.path.join(pins, "values"), exist_ok=True)
    open(os.path.join(pins, "values", "public.xml"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    res_dirs, packages = unpack_aars()
    gen = os.path.join(TARGET, "generated-sources", "r")
    pins = os.path.join(TARGET, "pins")
    shutil.rmtree(pins, ignore_errors=True)
    aapt(res_dirs, packages, gen)
    write_pins(pins)
    aapt(res_dirs, packages, gen, pins)
    app_r = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    if os.path.exists(app_r):
        os.remove(app_r)
    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()

#!/usr/bin/env python3
"""The Android steps of the Maven build (called by exec-maven-plugin at generate-sources).

1. Unpacks every AAR that Maven copied to target/aar-files: its classes.jar and libs/*.jar go
   into target/classes, so the compilers and the tests see them; its res/ is kept for aapt.
   Test-scoped AARs (target/test-aar-files) give their classes to target/test-classes alone.
2. Links src/main/res with the AARs' res by Debian's aapt2 (-I framework-res.apk, API 29) into
   target/resources.ap_, which Robolectric loads, and writes R.java for the app's package and
   every library package (--extra-packages). The AARs' res are first fitted to the API 29
   framework: locale folders, v30+ folders and attributes it doesn't know are left out, and
   each <macro> is written out where it is used.
   A generated public.xml (target/gen-res) pins every resource name that the code gives a number
   to (the *Res classes and kr/co/fensatra/ad/playersdk/R.java), so those numbers keep their
   values; every view id that the code or a layout names is declared there too.
3. Copies the source files that build/sources.txt lists to target/build-src.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "target")
base = os.path.dirname(target)
java = os.path.join(base, "src/main/java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def framework_attrs():
    """Names of the attributes that the API 29 framework defines."""
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], stdout=subprocess.PIPE, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


ABSENT = set()  # android: attributes that styleables name but the framework doesn't know


def drop_new_attrs(text, known):
    """Leaves out every use of an android: attribute that the framework doesn't know. In a
    styleable it becomes an app attribute absent_android_<name> that nothing sets, so the library
    code's R.styleable.<Styleable>_android_<name> (added to R.java after linking) reads "no value"."""
    new = lambda name: name not in known
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: "" if new(m.group(1)) else m.group(0), text)

    def absent(m):
        if not new(m.group(1)):
            return m.group(0)
        ABSENT.add(m.group(1))
        return m.group(0).replace("android:", "absent_android_")
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', absent, text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if new(m.group(1)) else m.group(0), text)


def unpack():
    """Unpacks the AARs; target/classes then holds their classes and nothing compiled earlier."""
    out = os.path.join(target, "aars")
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    entries = set()
    current = {os.path.basename(a)[:-4] for a in glob.glob(os.path.join(target, "aar-files", "*.aar"))}
    for old in set(os.listdir(out) if os.path.isdir(out) else []) - current:
        shutil.rmtree(os.path.join(out, old), ignore_errors=True)
    for aar in sorted(glob.glob(os.path.join(target, "aar-files", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(out, name)
        stamp = os.path.join(dest, ".done")
        fresh = os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)
        if not fresh:
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    names = [n for n in z.namelist() if not n.endswith("/") and not n.startswith("META-INF/MANIFEST")]
                    entries.update(os.path.normpath(n) for n in names)
                    if not fresh or not all(os.path.exists(os.path.join(classes, n)) for n in names):
                        z.extractall(classes, names)
        open(stamp, "w").close()
    # classes compiled by an earlier build go, so that a file left out of the build can't hide behind them
    for folder, _, files in os.walk(classes):
        for f in files:
            path = os.path.join(folder, f)
            if os.path.relpath(path, classes) not in entries:
                os.remove(path)
    return out


def qualifier_kept(folder):
    parts = folder.split("-")[1:]
    for p in parts:
        if re.fullmatch(r"v(\d+)", p) and int(p[1:]) >= 30:
            return False
        if (re.fullmatch(r"[a-z]{2,3}", p) and p != "car") or p == "watch" or p.startswith("b+") or re.fullmatch(r"r[A-Z]{2}", p):
            return False
    return True


def unique_attrs(match):
    """aapt 1 refuses an attribute named twice in one styleable: the first stays."""
    seen = set()
    def once(m):
        if m.group(1) in seen:
            return ""
        seen.add(m.group(1))
        return m.group(0)
    return re.sub(r'\s*<attr name="([\w:]+)"\s*/>', once, match.group(0))


def fit_library_res(aars):
    """Copies each AAR's res into target/lib-res/<aar>, fitted to the API 29 framework."""
    dirs, packages = [], []
    root = os.path.join(target, "lib-res")
    shutil.rmtree(root, ignore_errors=True)
    macros = {}
    known = framework_attrs()
    for aar in sorted(os.listdir(aars)):
        src = os.path.join(aars, aar, "res")
        manifest = os.path.join(aars, aar, "AndroidManifest.xml")
        pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        rtxt = os.path.join(aars, aar, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and pkg not in packages:
            packages.append(pkg)
        if not os.path.isdir(src) or not os.listdir(src):
            continue
        dest = os.path.join(root, aar)
        for folder in os.listdir(src):
            if not qualifier_kept(folder):
                continue
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            for f in os.listdir(os.path.join(src, folder)):
                s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
                if f.endswith(".xml"):
                    text = open(s, encoding="utf-8").read()
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2).strip()
                    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                    text = drop_new_attrs(text, known)
                    if folder.startswith("values"):
                        text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
                        text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                        text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
                        text = re.sub(r"<declare-styleable.*?</declare-styleable>", unique_attrs, text, flags=re.S)
                    open(d, "w", encoding="utf-8").write(text)
                else:
                    shutil.copyfile(s, d)
        if os.path.isdir(dest):
            dirs.append(dest)
    # write each macro out where it is used (a macro may name another macro)
    def expand(value, depth=0):
        m = re.fullmatch(r"@macro/(.+)", value)
        return expand(macros[m.group(1)], depth + 1) if m and depth < 10 else value
    if macros:
        for path in glob.glob(os.path.join(root, "*", "*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            if "@macro/" in text:
                text = re.sub(r"@macro/([\w.]+)", lambda m: expand(m.group(0)), text)
                open(path, "w", encoding="utf-8").write(text)
    return dirs, packages


RES_TYPES = {1: "anim", 3: "array", 6: "color", 7: "dimen", 8: "drawable", 9: "font",
             0xa: "id", 0xd: "layout", 0x12: "string", 0x13: "style"}


def pinned_numbers():
    """(type, name) -> number, for every name that the code's resource classes give a number."""
    pins = {}
    for path in glob.glob(os.path.join(java, "**", "*.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r"\bint\s+(\w+)\s*=\s*(0x7[fF][0-9a-fA-F]{6}|21[34]\d{7})\s*;", text):
            value = int(m.group(2), 0)
            kind = RES_TYPES.get((value >> 16) & 0xFF)
            if kind:
                pins[(kind, m.group(1))] = value
    return pins


def defined_resources(res_dirs):
    """(type, name) pairs that the given res folders define."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if kind != "values":
                    found.add((kind, f.split(".")[0]))
                if f.endswith(".xml"):
                    text = open(path, encoding="utf-8").read()
                    for m in re.finditer(r'@\+?id/(\w+)', text):
                        found.add(("id", m.group(1)))
                    if kind == "values":
                        for m in re.finditer(r'<(\w+)[^>]*?\sname="([\w.]+)"', text):
                            tag, name = m.groups()
                            if tag == "item":
                                t = re.search(r'type="(\w+)"', m.group(0))
                                if not t:
                                    continue
                                tag = t.group(1)
                            tag = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(tag, tag)
                            found.add((tag, name))
    return found


def link(lib_dirs, packages):
    app_res = os.path.join(base, "src/main/res")
    gen = os.path.join(target, "gen-res")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(os.path.join(gen, "values"))
    pins = pinned_numbers()
    found = defined_resources([app_res] + lib_dirs)
    # every id named anywhere is declared, so a layout may name one that a later file defines
    ids = sorted({name for kind, name in pins if kind == "id"} | {name for kind, name in found if kind == "id"})
    # a code name such as Theme_Sport stands for the resource Theme.Sport
    defined = {(kind, name.replace(".", "_")): name for kind, name in found}
    defined.update({("id", n): n for n in ids})
    with open(os.path.join(gen, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{n}"/>\n' for n in ids) + "</resources>\n")
    with open(os.path.join(gen, "values", "absent.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <attr name="absent_android_{n}" format="string"/>\n' for n in sorted(ABSENT)) + "</resources>\n")
    with open(os.path.join(gen, "values", "public.xml"), "w") as f:
        f.write("<resources>\n")
        for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
            if (kind, name) in defined:
                f.write(f'  <public type="{kind}" name="{defined[kind, name]}" id="0x{value:08x}"/>\n')
        f.write("</resources>\n")
    r_src = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_src, ignore_errors=True)
    os.makedirs(r_src)
    # aapt2: compiled resources per folder, then one link (aapt 1 wants attr as the first type,
    # while the code's numbers give anim the first one)
    flat = os.path.join(target, "flat")
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    cmd = ["aapt2", "link", "-o", os.path.join(target, "resources.ap_"), "--auto-add-overlay",
           "--manifest", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "--java", r_src, "--extra-packages", ":".join(packages)]
    for i, d in enumerate(lib_dirs + [app_res, gen]):
        zip_path = os.path.join(flat, f"{i:03d}.zip")
        compiled = subprocess.run(["aapt2", "compile", "--dir", d, "-o", zip_path], stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        if compiled.returncode != 0:
            sys.stderr.write(compiled.stdout[-20000:])
            sys.exit("aapt2 compile failed: " + d)
        cmd += ["-R", zip_path]
    result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout[-20000:])
        sys.exit("aapt2 link failed")
    # the styleable indexes under the names the libraries' code was compiled against
    for r_java in glob.glob(os.path.join(r_src, "**", "R.java"), recursive=True):
        text = open(r_java, encoding="utf-8").read()
        alias = lambda m: m.group(0) + f"\n        public static final int {m.group(1)}_android_{m.group(2)}={m.group(3)};"
        text = re.sub(r"public static final int (\w+)_absent_android_(\w+)\s*=\s*(\d+);", alias, text)
        open(r_java, "w", encoding="utf-8").write(text)


def copy_sources():
    dest = os.path.join(target, "build-src")
    shutil.rmtree(dest, ignore_errors=True)
    for line in open(os.path.join(base, "build", "sources.txt"), encoding="utf-8"):
        rel = line.strip()
        if rel and not rel.startswith("#"):
            os.makedirs(os.path.dirname(os.path.join(dest, rel)), exist_ok=True)
            shutil.copy2(os.path.join(java, rel), os.path.join(dest, rel))


def unpack_test_aars():
    """The classes of the test-scoped AARs (target/test-aar-files) go to target/test-classes only."""
    for aar in glob.glob(os.path.join(target, "test-aar-files", "*.aar")):
        with zipfile.ZipFile(aar) as z, zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))) as jar:
            jar.extractall(os.path.join(target, "test-classes"), [n for n in jar.namelist() if n.endswith(".class")])


if __name__ == "__main__":
    unpack_test_aars()
    aars = unpack()
    lib_dirs, packages = fit_library_res(aars)
    link(lib_dirs, packages)
    copy_sources()

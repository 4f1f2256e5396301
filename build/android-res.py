#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied, merges their classes into one
folder, and runs Debian's aapt over the app's and every AAR's res to make R.java and the resource
APK that Robolectric reads."""
import glob, os, re, shutil, subprocess, sys, zipfile

out = sys.argv[1]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
main = os.path.join(base, "src", "main")
classes = os.path.join(out, "classes")
exploded = os.path.join(out, "exploded")
gen = os.path.join(out, "gen")
os.makedirs(classes, exist_ok=True)

res_dirs, packages = [], ["io.presage"]
for aar in sorted(glob.glob(os.path.join(out, "aars", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(exploded, name)
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        # aapt v1 reads neither <id name=".."/> nor format= on android: attributes of a styleable.
        for xml in glob.glob(os.path.join(dest, "res", "values*", "*.xml")):
            text = open(xml, encoding="utf-8").read()
            text = re.sub(r"<id name=", '<item type="id" name=', text)
            text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
            open(xml, "w", encoding="utf-8").write(text)
    if os.path.isdir(os.path.join(dest, "res")):
        res_dirs.append(os.path.join(dest, "res"))
    rtxt = os.path.join(dest, "R.txt")
    if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

# Every @+id/ used anywhere is declared up front, as material refers to some before they are made.
ids = set()
for res in [os.path.join(main, "res")] + res_dirs:
    for xml in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        ids.update(re.findall(r"@\+id/([A-Za-z0-9_]+)", open(xml, encoding="utf-8").read()))
ids_res = os.path.join(out, "ids", "values")
os.makedirs(ids_res, exist_ok=True)
with open(os.path.join(ids_res, "ids.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(out, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(main, "AndroidManifest.xml"), "-S", os.path.join(main, "res")]
for res in res_dirs + [os.path.dirname(ids_res)]:
    cmd += ["-S", res]
cmd += ["-A", os.path.join(main, "assets"), "-I", "/usr/share/android-framework-res/framework-res.apk",
        "-J", gen, "--extra-packages", ":".join(packages), "-F", apk]
subprocess.run(cmd, check=True)

config = os.path.join(out, "config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.selrator.videos\n"
            % (os.path.join(main, "AndroidManifest.xml"), apk))

#!/usr/bin/env bash
# Unpacks each AAR that Maven copied and puts its classes on the class path (the output folder; those of
# the tests' AARs in the test output folder), then makes R for the app's packages and for every AAR's
# package with aapt, and packages the resources and the manifest for Robolectric.
# Called by the build (pom.xml) as: bash r.sh FRAMEWORK_RES_APK TARGET_DIR
set -euo pipefail
framework=$1
target=$2

unpack() { # AAR, folder to unpack it in, folder for its classes
    if [ ! -d "$2" ]; then
        python3 -m zipfile -e "$1" "$2"
        for jar in "$2"/classes.jar "$2"/libs/*.jar; do
            if [ -f "$jar" ]; then python3 -m zipfile -e "$jar" "$3"; fi
        done
    fi
}
mkdir -p "$target/classes" "$target/test-classes"
for aar in "$target"/aar-files/*.aar; do
    unpack "$aar" "$target/aar/$(basename "$aar" .aar)" "$target/classes"
done
for aar in "$target"/aar-test-files/*.aar; do
    if [ ! -f "$target/aar-files/$(basename "$aar")" ]; then
        unpack "$aar" "$target/aar-test/$(basename "$aar" .aar)" "$target/test-classes"
    fi
done

# R packages that the project's code names, beside the manifest's own
packages=com.lormevan.hotel.bizlibrary:in.dortarix.godel:com.moengage:com.symerel.booking:com.lormevan.consumer.comment
packages=$packages:com.razorpay
packages=$packages:com.lormevan.hotel.loginmodule:cn.symerel.consumer.home:com.symerel.module.utility:com.symerel.hotel:com.symerel.search
packages=$packages:com.moengage.richnotification:com.moengage.inbox.ui:com.symerel.consumer:com.lormevan.consumer.core:com.igexin.mzp:cn.symerel.consumer.ui:com.lormevan.hotel.module.payment
res=(-S src/main/res)
for dir in "$target"/aar/*/; do
    if [ -f "$dir/AndroidManifest.xml" ]; then
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
done
mkdir -p "$target/generated-sources/r" src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$framework" \
    -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"
# This aapt knows no navigation resources: a graph lives in res/xml and R.navigation names its xml id
python3 - "$target/generated-sources/r" <<'PY'
import pathlib, re, sys
graphs = [f.stem for f in pathlib.Path('src/main/res/xml').glob('*.xml') if '<navigation' in f.read_text()]
for r in pathlib.Path(sys.argv[1]).rglob('R.java'):
    text = r.read_text()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S)
    ids = [re.search(r'int %s=(0x[0-9a-f]+);' % g, xml.group(1)) for g in graphs] if xml else []
    fields = ''.join('        public static final int %s=%s;\n' % (g, m.group(1)) for g, m in zip(graphs, ids) if m)
    if fields:
        r.write_text(text.replace('public static final class xml {', 'public static final class navigation {\n%s    }\n    public static final class xml {' % fields, 1))
PY

# Robolectric finds the packaged resources through this file on the test class path
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.lormevan.consumer
PROPS

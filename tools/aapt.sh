#!/usr/bin/env bash
# Build step run by Maven (generate-sources): explodes the AAR dependencies, jetifies the ones built on
# the old support library, puts their classes on the class path (target/classes), runs aapt for R and
# the resource apk, and writes the file that tells Robolectric where the manifest and resources are.
# Arguments: the jetifier class path, the build directory.
set -euo pipefail
T=$(mkdir -p "$2" && cd "$2" && pwd)
X=$T/aar-x
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $X $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

if [ ! -f $X/.done ]; then
    for aar in $T/aars/*.aar; do
        name=$(basename "$aar" .aar)
        rm -rf "$X/$name" && mkdir -p "$X/$name"
        (cd "$X/$name" && unzip -q -o "$aar")
        jar="$X/$name/classes.jar"
        if [ -f "$jar" ] && [ "$(unzip -p "$jar" | grep -ac 'android/support/')" -gt 0 ] \
                && [ "$(unzip -l "$jar" | grep -c ' androidx/\| android/support/')" -eq 0 ]; then
            java -cp "$1" tools/Jetify.java "$aar" "$T/jetified-$name.aar"
            rm -rf "$X/$name" && mkdir -p "$X/$name"
            (cd "$X/$name" && unzip -q -o "$T/jetified-$name.aar")
        fi
        for j in "$X/$name"/classes.jar "$X/$name"/libs/*.jar; do
            [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/*' -d $T/classes
        done
        # aapt v1 refuses a framework attribute re-declared with a format inside a styleable
        for v in "$X/$name"/res/values/values.xml; do
            [ -f "$v" ] && sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$v"
        done
    done
    touch $X/.done
fi

packages=""
resdirs=(-S src/main/res)
assets=(-A src/main/assets)
for d in $X/*/; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages${packages:+:}$pkg"
    [ -d "$d/res" ] && resdirs+=(-S "$d/res")
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$packages" "${resdirs[@]}" "${assets[@]}"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.dn.cpyr.yxhj.hlyxc
PROPS

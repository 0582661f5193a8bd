#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin copied every AAR into target/aar/<scope>/.
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes
#     (test-scoped AARs: target/test-classes), so javac, kotlinc and surefire see them;
#  2. copies each AAR's res/ to target/aar-res/<aar> and patches three things aapt 1
#     does not accept (<id name=".."/>, format= on android: attrs, forward @id refs);
#  3. runs Debian's aapt: R.java (+ R.txt) for the app package and the binary
#     resources apk target/resources.ap_; then writes one small R.java per library
#     package from the AAR's R.txt and the app's ids;
#  4. writes com/android/tools/test_config.properties for Robolectric;
#  5. jetifies the classes of AARs built against the support library (tools/jetify.py);
#  6. writes the settings that point tests at the server stand-in (stubs/server).
set -euo pipefail
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
  { echo "needs Debian's aapt: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
base=$1                          # ${project.basedir}
t=$base/target
manifest=$base/src/main/AndroidManifest.xml
framework=/usr/share/android-framework-res/framework-res.apk
gen=$t/generated-sources/aapt

rm -rf "$t/aar-exploded" "$t/aar-res" "$gen"
mkdir -p "$t/aar-exploded" "$t/aar-res" "$gen" "$t/classes" "$t/test-classes/com/android/tools"

res_args=()
for aar in "$t"/aar/*/*.aar; do
  [ -e "$aar" ] || continue
  scope=$(basename "$(dirname "$aar")")
  name=$(basename "$aar" .aar)
  x=$t/aar-exploded/$name
  mkdir -p "$x"
  unzip -q -o "$aar" -d "$x"
  dest=$t/classes; [ "$scope" = test ] && dest=$t/test-classes
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    cp -r "$x/res" "$t/aar-res/$name"
    res_args+=(-S "$t/aar-res/$name")
  fi
done

# AARs built against the old support library (SmartRefreshLayout): their classes to AndroidX
{ grep -rlZ --include='*.class' 'android/support/' "$t/classes/com/scwang" || true; } | xargs -0 -r python3 "$base/tools/jetify.py"

# aapt 1 fixes: <id name="x"/> -> <item type="id" name="x"/>;
# <attr format=".." name="android:x"/> -> <attr name="android:x"/>;
# "@id/x" -> "@+id/x" in layouts (aapt 1 does not accept forward references).
find "$t/aar-res" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
find "$t/aar-res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +

aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" \
  --output-text-symbols "$t" \
  -F "$t/resources.ap_"

# Library R classes (androidx.appcompat.R, com.google.android.material.R, ...): only the
# symbols each AAR lists in its R.txt, with the app's final ids from target/R.txt
# (aapt --extra-packages would give every package a full copy: 100+ MB of Java).
rm -rf "$t/rtxt"; mkdir -p "$t/rtxt"
for x in "$t"/aar-exploded/*/; do            # AARs sharing a package share one R
  [ -s "$x/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  cat "$x/R.txt" >> "$t/rtxt/$pkg"
done
for f in "$t"/rtxt/*; do
  [ -e "$f" ] || continue
  pkg=$(basename "$f")
  mkdir -p "$gen/${pkg//.//}"
  sort -u "$f" | awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); app[k] = v; next }
    ($2 " " $3) in app { body[$2] = body[$2] "    public static " $1 " " $3 " = " app[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (ty in body) printf "  public static final class %s {\n%s  }\n", ty, body[ty]
      print "}"
    }' "$t/R.txt" - > "$gen/${pkg//.//}/R.java"
done

# the next build copies the AARs afresh (no stale versions left in target/aar)
rm -rf "$t/aar"

# the settings that point the app at the server stand-in (hosts file, trust store): see README
bash "$base/stubs/server/standin-settings.sh" "$t"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$t/resources.ap_
android_custom_package=cn.lanretia.app
PROPS

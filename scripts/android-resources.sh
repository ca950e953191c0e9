#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Maven puts no AAR on a class path, so this
# unpacks each AAR's classes into target/classes and writes an R class for it from its R.txt;
# then Debian's aapt writes the app's R and the resource apk, and Robolectric is told where
# they are through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"

next_id=$((0x02000001))
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" classes.jar R.txt AndroidManifest.xml -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  [ -s "$dir/R.txt" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  out=$gen/${package//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $package;"
    echo "public final class R {"
    for type in $(awk '{print $2}' "$dir/R.txt" | sort -u); do
      echo "  public static final class $type {"
      while read -r kind _ name value; do
        if [ "$kind" = "int[]" ]; then
          echo "    public static int[] $name = $value;"
        elif [ "$type" = styleable ]; then
          echo "    public static int $name = $value;"
        else
          printf '    public static int %s = 0x%08x;\n' "$name" "$next_id"
          next_id=$((next_id + 1))
        fi
      done < <(awk -v t="$type" '$2 == t' "$dir/R.txt")
      echo "  }"
    done
    echo "}"
  } > "$out"
done

aapt package -f -m -J "$gen" -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  -A "$root/src/main/assets" -I "$framework" -F "$target/durood.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/durood.ap_
android_custom_package=com.bellemex.durood
EOF

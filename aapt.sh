#!/bin/bash
# Build step run by Maven (generate-sources), after the AARs are copied to target/aars:
# 1. puts the classes of every AAR into target/classes,
# 2. pins the ids that the committed R.java gives to the resources that src/main/res defines,
# 3. compiles src/main/res with the AARs' resources into target/resources.ap_ and writes R classes
#    for au.com.aldafen.sharedliberaray and for every library package,
# 4. tells Robolectric where the manifest and the compiled resources are.
set -e
T=target
RJAVA=src/main/java/au/com/aldafen/quotemaker/R.java
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
args=(); pkgs=()
for a in $T/aars/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ]; then
    # aapt reads <id> only as <item type="id">, and android: attributes only without a format
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # declare every id of the library up front, so a reference made before its @+id resolves
    if [ -f "$d/R.txt" ]; then
      mkdir -p "$d/res/values"
      { echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt"; echo '</resources>'; } > "$d/res/values/ids_all.xml"
    fi
    args+=(-S "$d/res")
  fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done

# 2. public.xml: "type name" of every resource that src/main/res defines, then the R.java ids of those
#    (anims stay unpinned: R.java gives them type 0x01, which this aapt keeps for attr; they are
#    reached through au.com.aldafen.sharedliberaray.R)
P=$T/public-res
mkdir -p $P/values
{
  for f in src/main/res/*/*; do
    t=$(basename "$(dirname "$f")"); t=${t%%-*}
    [ "$t" = values ] || echo "$t $(basename "${f%%.*}")"
  done
  grep -rhoE '<(string|color|dimen|style|bool|integer|array|string-array|integer-array|plurals) name="[^"]+"' src/main/res/values* \
    | sed -E 's/<(string-array|integer-array)/<array/; s/<([a-z]+) name="([^"]+)"/\1 \2/'
  grep -rhoE '<item (type="id" name="[^"]+"|name="[^"]+" type="id")' src/main/res | grep -oE 'name="[^"]+"' | sed -E 's/name="([^"]+)"/id \1/'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res | sed 's#@+id/#id #'
} | grep -v "^anim " | sort -u > $T/defined.txt
{
  echo '<resources>'
  awk 'FNR == NR { n = $2; gsub(/\./, "_", n); def[$1 " " n] = $2; next }
       /static( final)? class [a-z]+ \{/ || /final static class [a-z]+ \{/ { t = $(NF - 1) }
       /public static int [A-Za-z0-9_]+ = [0-9]+;/ {
         name = $4; id = $6; sub(/;/, "", id)
         if ((t " " name) in def) printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, def[t " " name], id
       }' $T/defined.txt $RJAVA
  echo '</resources>'
} > $P/values/public.xml
# a pinned id must be declared in values, as layouts declare theirs only after public.xml is read
{ echo '<resources>'; sed -nE 's#.*type="id" name="([^"]+)".*#  <item type="id" name="\1"/>#p' $P/values/public.xml; echo '</resources>'; } > $P/values/ids.xml

# 3. compile the resources
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S $P -S src/main/res "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F $T/resources.ap_ -m -J $T/generated-sources/r --custom-package au.com.aldafen.sharedliberaray \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

# 4. Robolectric reads this from the test classpath
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=au.com.aldafen.quotemaker
P

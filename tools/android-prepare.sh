#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (antrun <exec>), after dependency:copy-dependencies
# has copied the AARs into <build>/aar/main (compile+runtime scope) and <build>/aar/test (test scope).
#   1. unzips every AAR next to itself (<file>.aar -> <file>/)
#   2. puts each AAR's classes.jar (+ libs/*.jar) into <build>/classes (main) or <build>/test-classes (test),
#      which puts them on javac's, kotlinc's and surefire's class paths
#   3. copies the sources that compile into <build>/generated-sources/main: src/main/java and stubs/sdk,
#      less the files that tools/pending.txt names (a path under src/main/java, a tab, the reason)
#   4. runs Debian's aapt over src/main/res + every main AAR's res/:
#        <build>/generated-sources/main/**/R.java  (the app's R + the same R in each AAR's package)
#        <build>/resources.ap_                     (binary resources + manifest, for Robolectric)
#   5. makes the server stand-in's TLS key (keytool): <build>/test-classes/standin-tls/tls.p12, a certificate
#      naming every host that the code and the stand-ins name, and trust.p12, the trust store the test JVM uses
# usage: tools/android-prepare.sh <basedir> <build dir>
set -euo pipefail
base=${1:?basedir}
build=${2:?build dir}
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

need() { command -v "$1" >/dev/null || { echo "android-prepare: '$1' missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; }
need "$aapt"; need unzip; need keytool
[ -f "$framework" ] || { echo "android-prepare: $framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1 + 2
explode() {  # <aar dir> <classes dest>
  local root=$1 dest=$2 aar dir jar
  [ -d "$root" ] || return 0
  mkdir -p "$dest"
  while IFS= read -r aar; do
    dir=${aar%.aar}
    if [ -f "$dir/.done" ]; then continue; fi
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
    touch "$dir/.done"
  done < <(find "$root" -name '*.aar' | LC_ALL=C sort)
}
explode "$build/aar/main" "$build/classes"
explode "$build/aar/test" "$build/test-classes"

# 3
src="$build/generated-sources/main"
rm -rf "$src"; mkdir -p "$src"
cp -r "$base/src/main/java/." "$src/"
if [ -d "$base/stubs/sdk" ]; then cp -r "$base/stubs/sdk/." "$src/"; fi
if [ -f "$base/tools/pending.txt" ]; then
  (cd "$src" && cut -f1 "$base/tools/pending.txt" | { grep -v -e '^#' -e '^$' || true; } | tr '\n' '\0' | xargs -0 rm -f)
fi

# 4
res_args=(-S "$base/src/main/res")
packages=()
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done < <(find "$build/aar/main" -mindepth 2 -name AndroidManifest.xml | LC_ALL=C sort)

# the PictureSelector stand-in in stubs/sdk has no res/ of its own; the code reads its R.id (com.luck.picture.lib.R)
packages+=("com.luck.picture.lib")
extra=$(IFS=:; echo "${packages[*]}")
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$src" \
  -F "$build/resources.ap_"
echo "android-prepare: ${#packages[@]} AAR packages; sources and R.java under $src; resources in $build/resources.ap_"

# 5 (remade only when the host list changes)
tlsdir="$build/test-classes/standin-tls"
hosts=$( { grep -rhoE 'https?://[A-Za-z0-9.-]+' "$base/src/main/java" "$base/stubs" || true; echo https://a1.easemob.com; } \
  | sed -E 's#^https?://##' | tr 'A-Z' 'a-z' | LC_ALL=C sort -u)
if [ ! -f "$tlsdir/trust.p12" ] || [ "$(cat "$tlsdir/hosts.txt" 2>/dev/null)" != "$hosts" ]; then
  rm -rf "$tlsdir"; mkdir -p "$tlsdir"
  san=$(echo "$hosts" | sed 's/^/dns:/' | paste -sd, -)
  kt=(-storetype PKCS12 -storepass standin)
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in" -ext "SAN=$san" \
    -keystore "$tlsdir/tls.p12" -keypass standin "${kt[@]}" 2>/dev/null
  keytool -exportcert -alias standin -keystore "$tlsdir/tls.p12" -file "$tlsdir/standin.crt" "${kt[@]}" 2>/dev/null
  keytool -importcert -noprompt -alias standin -file "$tlsdir/standin.crt" -keystore "$tlsdir/trust.p12" "${kt[@]}" 2>/dev/null
  echo "$hosts" > "$tlsdir/hosts.txt"
  echo "android-prepare: stand-in TLS certificate for $(echo "$hosts" | wc -l) hosts in $tlsdir"
fi

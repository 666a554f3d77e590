#!/usr/bin/env bash
# Run by Maven before compiling (generate-sources), after the AARs are copied into target/aar-files:
#  1. unpacks each AAR into target/aar and puts its classes.jar (and its libs/*.jar) into target/classes, where both compilers
#     and the tests find them;
#  2. makes R (final ids) and the packaged resources target/resources.ap_ with Debian's aapt,
#     from src/main/res and each AAR's res/ (with the mends Debian's aapt needs, see below);
#  3. makes the backend stand-in's certificate and trust store (once, in target/);
#  4. stages the sources that are in the build into target/staged, by package (kotlinc finds Java
#     sources only where their folders match their packages): src/main/java and stubs/, less the
#     files named in build/not-yet-built.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/classes"
for aar in "$T"/aar-files/*.aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    [ "$dir" -nt "$aar" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar")
done
for jar in "$T"/aar/*/classes.jar "$T"/aar/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    (cd "$T/classes" && jar xf "../../$jar")
done
rm -rf "$T/classes/META-INF/"*.SF "$T/classes/META-INF/"*.RSA

# Debian's aapt (Android 10) rejects a format on an android: attribute inside declare-styleable,
# and ids declared as <id name=".."/>.
res_args=()
packages=()
for dir in "$T"/aar/*/; do
    if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"/>#<attr name="\1"/>#g' \
            -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g'
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

rm -rf "$T/staged"
mkdir -p "$T/staged"
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# An AAR's assets ship with the app too (libphonenumber's metadata, which the country-code picker reads).
for dir in "$T"/aar/*/assets; do
    if [ -n "$(find "$dir" -type f | head -1)" ]; then assets+=(-A "$dir"); fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res -S build/aapt-ids "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$T/staged" -F "$T/resources.ap_"

# The backend stand-in's certificate for the hosts the code names (stubs/backend/hosts), and a trust
# store holding it, which the test run trusts (surefire's argLine in pom.xml).
quiet() { local out; out=$("$@" 2>&1) || { echo "$out" >&2; return 1; }; }
if [ ! -f "$T/backend-truststore.p12" ]; then
    rm -f "$T/backend-keystore.p12" "$T/backend.crt"
    quiet keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" \
        -ext "SAN=dns:localhost,dns:cms.example,dns:cms.app.example,dns:api.darksky.net,dns:maps.googleapis.com,ip:127.0.0.1" \
        -storetype PKCS12 -keystore "$T/backend-keystore.p12" -storepass changeit -keypass changeit
    quiet keytool -exportcert -rfc -alias backend -keystore "$T/backend-keystore.p12" -storepass changeit \
        -file "$T/backend.crt"
    quiet keytool -importcert -noprompt -alias backend -file "$T/backend.crt" -storetype PKCS12 \
        -keystore "$T/backend-truststore.p12" -storepass changeit
fi

# Sources in the build: everything but the files on the not-yet-built list.
list=${NOT_YET_BUILT:-build/not-yet-built.txt}
{ (cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./#src/main/java/#'); \
  [ -d stubs ] && find stubs -type f \( -name '*.java' -o -name '*.kt' \); } \
    | sort | grep -vxF -f <(grep -v '^#' "$list" | sed '/^$/d') > "$T/staged-files.txt" || true
tar -cf - -T "$T/staged-files.txt" | tar -C "$T/staged" -xf - \
    --transform='s#^src/main/java/##;s#^stubs/backend/#backend/#;s#^stubs/[^/]*/##'

#!/usr/bin/env bash
# Writes the settings that point the app at the server stand-in, into <targetdir>/standin:
#   hosts           for -Djdk.net.hosts.file: the app's fixed hosts resolve to loopback
#   server.p12      the stand-in's key and certificate (SAN = those hosts), password "standin"
#   truststore.p12  for -Djavax.net.ssl.trustStore: that certificate, password "standin"
# Usage: standin-settings.sh <targetdir>   (kept when already there)
set -euo pipefail
d=$1/standin
[ -f "$d/truststore.p12" ] && [ -f "$d/server.p12" ] && [ -f "$d/hosts" ] && exit 0
mkdir -p "$d"
hosts="localhost api.app.example api-primary.example api-backup1.example api-backup2.example www.baidu.com"
echo "127.0.0.1 $hosts" > "$d/hosts"
san=$(printf 'dns:%s,' $hosts); san=${san%,}
rm -f "$d/server.p12" "$d/truststore.p12" "$d/server.cer"
keytool -genkeypair -noprompt -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=localhost" -ext "SAN=$san" \
  -storetype PKCS12 -keystore "$d/server.p12" -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore "$d/server.p12" -storepass standin -file "$d/server.cer"
keytool -importcert -noprompt -alias standin -file "$d/server.cer" \
  -storetype PKCS12 -keystore "$d/truststore.p12" -storepass standin
rm -f "$d/server.cer"

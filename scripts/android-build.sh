#!/usr/bin/env bash
# Build step that Maven has no plugin for here (run by exec-maven-plugin, see pom.xml):
#   main: unpack the AARs Maven copied to target/aars into target/classes, compile src/main/res
#         and the AARs' res/ with Debian's aapt into target/resources.ap_, and compile an R class
#         for each library package, with the ids aapt gave, into target/classes.
#   test: unpack the test-only AARs (androidx.test monitor) into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ "${1:-main}" = test ]; then
  for a in "$T"/test-aars/*.aar; do
    [ -e "$T/aars/$(basename "$a")" ] && continue
    rm -rf "$T/aar-test" && unzip -qo "$a" classes.jar -d "$T/aar-test"
    unzip -qo "$T/aar-test/classes.jar" -d "$T/test-classes"
  done
  exit 0
fi

rm -rf "$T/aar" "$T/lib-r" "$T/resources.ap_"
mkdir -p "$T/aar" "$T/lib-r/aapt" "$T/classes"
res=()
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    # aapt v1 does not know these aapt2 forms
    find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e '
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
      s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
      s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g' {} +
    find "$d/res" -name '*.xml' \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) \
      -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res+=(-S "$d/res")
  fi
done

# The manifest names an API 31 attribute that the API 29 framework lacks: a stub "android"
# package declares it at its real id.
mkdir -p "$T/android-stub/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$T/android-stub/AndroidManifest.xml"
echo '<resources><public type="attr" name="dataExtractionRules" id="0x0101063e"/><attr name="dataExtractionRules" format="reference"/></resources>' > "$T/android-stub/res/values/attrs.xml"
aapt package -f -x -M "$T/android-stub/AndroidManifest.xml" -S "$T/android-stub/res" -F "$T/android-stub.apk" 2>&1 |
  grep -v 'Package not found for resource #0101063e' || true

aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FRAMEWORK" -I "$T/android-stub.apk" \
  -J "$T/lib-r/aapt" --output-text-symbols "$T" -F "$T/resources.ap_" 2>&1 |
  grep -v -e 'ResourceType W' -e 'Package not found for resource #0101063e' || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# The app keeps its checked-in R.java; each library package gets an R holding the names in its
# R.txt, with the values aapt gave in target/R.txt.
perl -e '
  my ($symbols, $out, @aars) = @ARGV;
  my %value;
  open my $s, "<", $symbols or die;
  while (<$s>) { chomp; my ($kind, $type, $name, $v) = split / /, $_, 4; $value{"$type $name"} = [$kind, $v]; }
  for my $d (@aars) {
    next unless -s "$d/R.txt";
    open my $m, "<", "$d/AndroidManifest.xml" or next;
    my ($pkg) = join("", <$m>) =~ /package="([^"]+)"/ or next;
    my %types;
    open my $r, "<", "$d/R.txt" or die;
    while (<$r>) {
      my (undef, $type, $name) = split / /;
      my $v = $value{"$type $name"} or next;
      my $decl = $v->[0] eq "int[]" ? "int[] $name = $v->[1]" : "int $name = $v->[1]";
      $types{$type} .= "    public static $decl;\n";
    }
    (my $dir = "$out/$pkg") =~ s/\./\//g;
    system("mkdir", "-p", $dir);
    open my $j, ">", "$dir/R.java" or die;
    print $j "package $pkg;\npublic final class R {\n";
    print $j "  public static final class $_ {\n$types{$_}  }\n" for sort keys %types;
    print $j "}\n";
  }' "$T/R.txt" "$T/lib-r/src" "$T"/aar/*
find "$T/lib-r/src" -name R.java > "$T/lib-r/sources"
javac -nowarn -d "$T/classes" @"$T/lib-r/sources"
